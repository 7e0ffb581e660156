package androidx.fragment.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * A dialog fragment showing the layout that [getLayoutId] names; its coroutines run on the main
 * thread and are cancelled when the fragment is destroyed.
 */
abstract class BaseDialogFragment : DialogFragment(), CoroutineScope by MainScope() {

    abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(getLayoutId(), container, false)

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }
}
