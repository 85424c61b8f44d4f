package app.hilt;

import com.nordanor.smart.ai.ui.MainActivityInjector;
import com.solnerex.gms.ui.PremiumInjector;

/**
 * ActivityComponentImpl extends this and supplies inject for MainActivity and PremiumActivity.
 */
public abstract class BaseActivityComponent implements MainActivityInjector, PremiumInjector, lb.a_2,
        pb.a_2.a_3, dagger.hilt.android.internal.managers.f_2.a_2, sb.a_2 {
}
