package base;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * The pages' base: opens a fragment over the current screen, which Back closes again.
 */
public class BaseFragment extends Fragment {

    /**
     * Adds on top of android.R.id.content, so the current screen stays beneath. Without a back
     * stack entry no Back callback is set either.
     */
    public void enterFragment(Fragment fragment, HostActivity activity, boolean addToBackStack) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
            // Back closes the opened fragment first; the callback goes with the fragment.
            activity.getOnBackPressedDispatcher().addCallback(fragment, new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    // Pops only the top entry, which is the one this transaction added.
                    activity.getSupportFragmentManager().popBackStack();
                }
            });
        }
        transaction.commit();
    }
}
