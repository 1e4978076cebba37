// Stand-in for the Fragmentation library (not served by any registry): a support Fragment that
// starts other fragments in its own container and tells when it becomes visible to the user.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class SupportFragment extends Fragment {

    /**
     * Hides this fragment and shows toFragment in the same container; back press returns here.
     */
    public void start(SupportFragment toFragment) {
        String tag = toFragment.getClass().getName();
        getFragmentManager().beginTransaction()
                .hide(this)
                .add(getId(), toFragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    /**
     * Removes this fragment and shows toFragment in its place.
     */
    public void startWithPop(SupportFragment toFragment) {
        getFragmentManager().beginTransaction()
                .remove(this)
                .add(getId(), toFragment, toFragment.getClass().getName())
                .commit();
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        popTo(getFragmentManager(), targetFragmentClass, includeTargetFragment);
    }

    static void popTo(FragmentManager fragmentManager, Class<?> targetFragmentClass, boolean includeTargetFragment) {
        String tag = targetFragmentClass.getName();
        int flags = includeTargetFragment ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0;
        for (int i = fragmentManager.getBackStackEntryCount() - 1; i >= 0; i--) {
            if (tag.equals(fragmentManager.getBackStackEntryAt(i).getName())) {
                fragmentManager.popBackStack(tag, flags);
                return;
            }
        }
        // The target is a root fragment: everything started above it is popped.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(0).getId(),
                    FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        Fragment target = fragmentManager.findFragmentByTag(tag);
        if (includeTargetFragment && target != null) {
            fragmentManager.beginTransaction().remove(target).commit();
        }
    }

    /**
     * Called each time this fragment becomes visible: on resume while not hidden, and when it is
     * shown again after being hidden.
     */
    public void onSupportVisible() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            onSupportVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            onSupportVisible();
        }
    }
}
