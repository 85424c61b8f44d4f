package app.creations;

import com.nordanor.smart.ai.ui.creations.CreationsFragment;

/**
 * Entry point through which HiltCreationsBaseFragment asks the fragment component to inject CreationsFragment.
 */
public interface CreationsFragmentEntryPoint {
  void injectCreationsFragment(CreationsFragment fragment);
}
