/*
 * Contract through which the generated component injects a generate screen fragment.
 */
package app.generate;

import com.nordanor.smart.ai.ui.generate.GenerateScreenFragment;

public interface GenerateScreenInjector {
    void injectFragment(GenerateScreenFragment fragment);
}
