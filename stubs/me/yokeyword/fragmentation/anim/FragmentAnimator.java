// Stand-in for the Fragmentation library (not served by any registry): the animation set of
// fragment transitions. The app only passes it through SupportActivity.setFragmentAnimator, and
// this stand-in plays no animations.
package me.yokeyword.fragmentation.anim;

public class FragmentAnimator {
}
