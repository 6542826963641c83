/*
 * Lists result outcomes, each paired with a short string tag in type.
 */
package com.almevio.framework.hidefile

enum class ResultType(val type: String) {
    RESULT_NAME_ERROR("errorName"),
    RESULT_FILE_ERROR("errorFile"),
    RESULT_OK("ok"),
}
