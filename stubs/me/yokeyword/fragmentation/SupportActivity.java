// Stand-in for the Fragmentation library (not served by any registry): an AppCompatActivity that
// loads root fragments into a container and navigates between SupportFragments with the support
// FragmentManager. Fragments are tagged with their class name, which findFragment and popTo use.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

import java.util.List;

public class SupportActivity extends AppCompatActivity {

    /**
     * Adds the fragment to the container as the first of its stack.
     */
    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        getSupportFragmentManager().beginTransaction()
                .add(containerId, toFragment, toFragment.getClass().getName())
                .commit();
    }

    /**
     * Adds all fragments to the container side by side; only the one at showPosition is shown.
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... toFragments) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            transaction.add(containerId, toFragments[i], toFragments[i].getClass().getName());
            if (i != showPosition) {
                transaction.hide(toFragments[i]);
            }
        }
        transaction.commit();
    }

    public void showHideFragment(SupportFragment showFragment, SupportFragment hideFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().show(showFragment);
        if (hideFragment != showFragment) {
            transaction.hide(hideFragment);
        }
        transaction.commit();
    }

    /**
     * The added fragment of this class, or null.
     */
    @SuppressWarnings("unchecked")
    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        return (T) getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
    }

    /**
     * Replaces the fragment on top with toFragment.
     */
    public void startWithPop(SupportFragment toFragment) {
        getTopFragment().startWithPop(toFragment);
    }

    /**
     * Pops every fragment started above the one of the given class (and that one too when
     * includeTargetFragment is true).
     */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        SupportFragment.popTo(getSupportFragmentManager(), targetFragmentClass, includeTargetFragment);
    }

    /**
     * Transitions are not animated here, so the animator is not used.
     */
    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /**
     * Back press: pops the last started fragment, or finishes the activity when none is left.
     */
    public void onBackPressedSupport() {
        super.onBackPressed();
    }

    private SupportFragment getTopFragment() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof SupportFragment && fragment.isAdded() && !fragment.isHidden()) {
                return (SupportFragment) fragment;
            }
        }
        return null;
    }
}
