package app.home;

import com.nordanor.smart.ai.ui.home.HomeFragment;

/**
 * Entry point through which HiltHomeBaseFragment asks the fragment component to inject HomeFragment.
 */
public interface HomeFragmentEntryPoint {
  void injectHomeFragment(HomeFragment fragment);
}
