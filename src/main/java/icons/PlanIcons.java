package icons;

import com.nordanor.athena.ai.R;

/**
 * Check icons of a plan on the premium screen.
 */
public final class PlanIcons {
    public static final int SELECTED = R.drawable.ic_plan_selected;
    public static final int UNSELECTED = R.drawable.ic_plan_unselected;

    private PlanIcons() {
    }
}
