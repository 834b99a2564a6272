// Stand-in for the athena library's ToastUtil (outside code).
package tv.athena.util.toast

import android.widget.Toast
import com.yy.mobile.config.BasicConfig

object ToastUtil {
    @JvmStatic fun showToast(text: String) = Toast.makeText(BasicConfig.getInstance().appContext, text, Toast.LENGTH_SHORT).show()
}
