/*
 * Activity-level component type that combines the MainActivity and PremiumActivity injectors with
 * Hilt's activity entry points; ActivityComponentImpl extends it and ActivityCBuilder.build
 * returns it.
 */
package app.hilt;

import com.nordanor.smart.ai.ui.MainActivityInjector;
import com.solnerex.gms.ui.PremiumInjector;

public abstract class BaseActivityComponent implements MainActivityInjector, PremiumInjector, dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
