package navigation

typealias FragmentManagerUtils = fragment.FragmentManagerUtils
