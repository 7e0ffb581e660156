package androidx.fragment.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * A dialog fragment showing the layout that [O000Ooo] names; its coroutines run on the main
 * thread and are cancelled when the fragment is destroyed.
 */
abstract class O00000Oo : DialogFragment(), CoroutineScope by MainScope() {

    abstract fun O000Ooo(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(O000Ooo(), container, false)

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }

    fun O000OoOo() {
        dismiss()
    }
}
