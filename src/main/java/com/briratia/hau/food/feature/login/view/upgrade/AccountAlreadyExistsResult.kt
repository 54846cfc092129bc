/*
 * Lists the two choices whose names AccountAlreadyExistsDialog posts as its result.
 */
package com.briratia.hau.food.feature.login.view.upgrade

enum class AccountAlreadyExistsResult {
    UseDifferentAccount,
    LoginAgain
}
