package app.creations;

import com.nordanor.smart.ai.ui.creations.CreationsViewFragment;

/**
 * Entry point through which HiltCreationsViewBaseFragment asks the fragment component to inject CreationsViewFragment.
 */
public interface CreationsViewFragmentEntryPoint {
  void injectCreationsViewFragment(CreationsViewFragment fragment);
}
