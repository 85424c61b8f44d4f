package drawables;

import com.nordanor.athena.ai.R;

/**
 * Backgrounds of a plan card on the premium screen.
 */
public final class PlanBackgrounds {
    public static final int SELECTED = R.drawable.bg_plan_selected;
    public static final int UNSELECTED = R.drawable.bg_plan_unselected;

    private PlanBackgrounds() {
    }
}
