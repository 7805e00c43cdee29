package com.zaltavik.internal.base

import androidx.fragment.app.Fragment

/**
 * Root of the base module's fragments (BaseStateFragment, BaseMVFragment, BaseLazyFragment).
 */
abstract class BaseFragment : Fragment()
