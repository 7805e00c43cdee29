// Stand-in for RxLife-Coroutine's ViewModel.rxLifeScope extension (com.ljx.rxlife:rxlife-coroutine), not served by Maven Central: only the member this project calls.
// It lives in androidx.lifecycle to reach ViewModel's package-private tag bag.
package androidx.lifecycle

import com.telvirel.coroutine.RxLifeScope

private const val RX_LIFE_SCOPE_KEY = "androidx.lifecycle.ViewModelRxLifeScope.JOB_KEY"

/**
 * One RxLifeScope per ViewModel, kept in the ViewModel's tag bag; ViewModel.clear() closes it,
 * which cancels every coroutine launched in it.
 */
val ViewModel.rxLifeScope: RxLifeScope
    get() = getTag<RxLifeScope>(RX_LIFE_SCOPE_KEY) ?: setTagIfAbsent(RX_LIFE_SCOPE_KEY, RxLifeScope())
