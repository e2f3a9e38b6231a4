/*
 * Two-valued enum, DIRECT or ADVISOR, carrying no data per constant.
 */
package com.torrora.activecash.ui.myProfile

enum class AdvisorMode {
    DIRECT,
    ADVISOR;
}
