package info

import com.nordanor.athena.ai.R

/**
 * What an info dialog explains, with its title and text.
 */
enum class InfoType(val title: Int, val description: Int) {
    STYLE(R.string.info_style_title, R.string.info_style_description),
    MODEL(R.string.info_model_title, R.string.info_model_description),
    KEYWORD(R.string.info_keyword_title, R.string.info_keyword_description)
}
