package app.model;

import com.nordanor.smart.ai.ui.home.model.ModelFragment;

/**
 * Entry point through which HiltModelBaseFragment asks the fragment component to inject ModelFragment.
 */
public interface ModelFragmentEntryPoint {
  void injectModelFragment(ModelFragment fragment);
}
