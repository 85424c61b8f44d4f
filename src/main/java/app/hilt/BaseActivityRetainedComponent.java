/*
 * Activity-retained component type joining Hilt's retained component, activity-builder and
 * lifecycle entry points; ActivityRetainedComponentImpl extends it and
 * ActivityRetainedCBuilder.build returns it.
 */
package app.hilt;

public abstract class BaseActivityRetainedComponent implements dagger.hilt.android.components.ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
