/*
 * Supplies the ordered list of prompt sections that the dialog's pager shows, one PromptBasic per
 * section. Each section is built from three string resources and one image resource. The strings
 * are resolved through the given context on every call, so they follow that context's current
 * configuration. The order of entries here is the page order.
 */
package app.valnoza;

import android.content.Context;

import kotlin.collections.CollectionsKt;

import com.nordanor.athena.ai.R;
import com.solnerex.db.base.data.PromptBasic;

import java.util.List;

public final class ValnoZaKt {
    /**
     * Needs the Context only for getString, and builds a new list on each call.
     */
    public static final List<PromptBasic> getValnoZa(Context context) {
        // listOf over the array keeps these eleven entries in order, so the first and the eleventh
        // are the ends where PageChangeListener hides Previous and Next. Adding or removing an
        // entry moves the last page and changes the counter total with no other change needed.
        return CollectionsKt.listOf(new PromptBasic[]{
                new PromptBasic(context.getString(R.string.basic_title), context.getString(R.string.basic_description), context.getString(R.string.basic_start_text), R.drawable.img_basic),
                new PromptBasic(context.getString(R.string.subject_title), context.getString(R.string.subject_des), context.getString(R.string.subject_start_text), R.drawable.img_subject),
                new PromptBasic(context.getString(R.string.medium_title), context.getString(R.string.medium_des), context.getString(R.string.medium_start_text), R.drawable.img_medium),
                new PromptBasic(context.getString(R.string.style_title), context.getString(R.string.style_des), context.getString(R.string.style_start_text), R.drawable.img_style),
                new PromptBasic(context.getString(R.string.artist_title), context.getString(R.string.artist_des), context.getString(R.string.artist_start_text), R.drawable.img_artist),
                new PromptBasic(context.getString(R.string.website_title), context.getString(R.string.website_des), context.getString(R.string.website_start_text), R.drawable.img_website),
                new PromptBasic(context.getString(R.string.resolution_title), context.getString(R.string.resolution_des), context.getString(R.string.resolution_start_text), R.drawable.img_resolution),
                new PromptBasic(context.getString(R.string.additional_title), context.getString(R.string.additional_des), context.getString(R.string.additional_start_text), R.drawable.img_additional_details),
                new PromptBasic(context.getString(R.string.color_title), context.getString(R.string.color_des), context.getString(R.string.color_start_text), R.drawable.img_colors),
                new PromptBasic(context.getString(R.string.lighting_title), context.getString(R.string.lighting_des), context.getString(R.string.lighting_start_text), R.drawable.img_lighting),
                new PromptBasic(context.getString(R.string.negative_title), context.getString(R.string.negative_des), context.getString(R.string.negative_start_text), R.drawable.img_negative_prompt)
        });
    }
}
