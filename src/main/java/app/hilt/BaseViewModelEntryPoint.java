/*
 * View-model component type; ViewModelComponentImpl extends it and ViewModelCBuilder.build returns
 * it.
 */
package app.hilt;

public abstract class BaseViewModelEntryPoint implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
