package com.yy.moduleconfigs;

import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;

import com.yy.live.basic.ELBasicModule;

import java.util.Map;

/**
 * Modules' initial parameter, maintain all the modules' initial parameter.
 * From this, you can define any parameter you want used by module.
 */

public class ModuleInitialParameter {

    private static final Map<String,ELBasicModule.ModuleInitialParameter> MODULES_PARAMETER = new ArrayMap<>();

    private static void putModuleInitialParameter(String whichComponent,String whichModule,ELBasicModule.ModuleInitialParameter parameter){
        MODULES_PARAMETER.put(buildParamsKey(whichComponent,whichModule),parameter);
    }

    /**
     * Joins with "%", e.g. ("a", "b") gives "a%b"; names containing "%" can collide, as ("a%b",
     * "c") and ("a", "b%c") both give "a%b%c".
     */
    private static String buildParamsKey(String whichComponent,String whatModule){
        return whichComponent + "%" + whatModule;
    }

    /**
     * Returns null when no parameter was stored for that pair.
     */
    @Nullable
    public static ELBasicModule.ModuleInitialParameter getModuleParamter(String whichComponent,String whatModule){
        return MODULES_PARAMETER.get(buildParamsKey(whichComponent,whatModule));
    }

}
