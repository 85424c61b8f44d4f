/*
 * Base fragment that wires Hilt injection into BaseFragment. On attach it builds a component-aware
 * context wrapper and injects the fragment once, through the GenerateScreenInjector taken from a
 * lazily created component manager. getContext and the layout inflater both return wrapped
 * contexts, so lookups and inflated views see the fragment's component. The manager is shared
 * state created under a lock, and the injected flag keeps injection from running twice on one
 * instance.
 */
package app.generate;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.nordanor.smart.ai.ui.generate.GenerateScreenFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import base.BaseFragment;

public abstract class HiltBaseFragment<VB> extends BaseFragment<VB> implements GeneratedComponentManager {

    /**
     * Volatile so that the unlocked null check in getComponentManager sees a fully constructed
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper componentContext;
    private boolean hasBaseContext;
    private boolean injected = false;

    /**
     * The wrapper is built once and kept, even if the context beneath it later changes.
     * hasBaseContext stores the flag that getContext reads when detached.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned so views inflated by this fragment get a context wrapped with its
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Lazily creates the component manager with double-checked locking
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Injects the fragment if needed
    protected void injectIfNeeded() {
        // The flag is set before injecting, so if both onAttach overloads run, the fragment is
        // still injected only once.
        if (!injected) {
            injected = true;
            ((GenerateScreenInjector) generatedComponent())
                .injectFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models needing Hilt can be created for this
        // fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching to a different activity is refused, because the cached wrapper from the first
        // activity would otherwise be reused.
        Preconditions.checkState(
            componentContext == null
                || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be"
                + " retained.");
        ensureComponentContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        // While detached this returns null, unless the stored flag is set; then the cached wrapper
        // is still returned.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }
}
