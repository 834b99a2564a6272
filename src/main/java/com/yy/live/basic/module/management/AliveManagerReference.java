/*
 * Tracks module managers through weak references in a static set and routes task requests to those
 * attached to a named component. Managers join through callWhenOnCreated and leave through
 * callWhenOnDestoried, and an entry whose manager was collected is skipped during lookups.
 * applySupplement and cancelSupplement scan the set and stop at the first manager on the matching
 * component that accepts. Because the set is a HashSet, the order in which several matching
 * managers are asked is not fixed.
 */
package com.yy.live.basic.module.management;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

/**
 * 管理直播页面上所有可以申请执行安排任务的页面管理类
 */
public class AliveManagerReference {


    /**
     * WeakReference keeps Object equality, so adding the same manager twice stores two entries;
     * the scan in callWhenOnDestoried removes all of them.
     */
    private static final Set<WeakReference<ModuleManagerOperator>> M_REFERENCE_SET = new HashSet<>();

    static void callWhenOnCreated(ModuleManagerOperator moduleManager) {
        M_REFERENCE_SET.add(new WeakReference<>(moduleManager));
    }

    static void callWhenOnDestoried(ModuleManagerOperator moduleManager) {
        // Removal goes through the iterator so the set can shrink during the scan without a
        // ConcurrentModificationException.
        Iterator<WeakReference<ModuleManagerOperator>> iterator = M_REFERENCE_SET.iterator();
        while (iterator.hasNext()) {
            WeakReference<ModuleManagerOperator> next = iterator.next();
            if (next == null) {
                iterator.remove();
            } else {
                ModuleManagerOperator tempModuleManager = next.get();
                if (tempModuleManager == moduleManager) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 向挂在指定组件上的管理类申请任务
     *
     * @return -1 : 申请失败，<br/>
     * otherwise: 返回任务ID
     */
    public static int applySupplement(@NotNull String component, @NotNull String moduleTag) {
        // A manager returning -1 is passed over, so another manager on the same component can
        // still grant the task.
        for (WeakReference<ModuleManagerOperator> weakReference : M_REFERENCE_SET) {
            ModuleManagerOperator tempModuleManager = weakReference.get();
            if (tempModuleManager != null) {
                if (component.equals(tempModuleManager.getAttachedComponentName())) {
                    int result = tempModuleManager.applySupplement(moduleTag);
                    if (result != -1) {
                        return result;
                    }
                }
            }

        }
        // Reached when no live manager is attached to the component or every matching one refused.
        return -1;
    }

    /**
     * 取消先前申请的任务
     */
    public static boolean cancelSupplement(@NotNull String component, int taskId) {
        // The task id is offered to each matching manager until one reports that it cancelled it.
        for (WeakReference<ModuleManagerOperator> weakReference : M_REFERENCE_SET) {
            ModuleManagerOperator tempModuleManager = weakReference.get();
            if (tempModuleManager != null) {
                if (component.equals(tempModuleManager.getAttachedComponentName())) {
                    boolean result = tempModuleManager.cancelSupplement(taskId);
                    if (result) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
