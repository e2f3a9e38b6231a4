/*
 * Holds the login method name and wraps a method name plus input string into a RequestModel.
 */
package com.torrora.activecash.data

import com.torrora.activecash.data.model.RequestModel

class ApiRequestMethods {
    companion object {
        const val LOGIN_METHOD = "Login"

        @JvmStatic
        fun getRequest(methodName: String, input: String): RequestModel {
            return RequestModel(methodName, input)
        }
    }
}
