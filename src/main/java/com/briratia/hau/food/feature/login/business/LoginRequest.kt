/*
 * Describes the ways a user can log in or sign up, each tied to a LoginType, and makes them
 * Parcelable so a request can be passed through Android Parcels. The three stateless cases are
 * singletons: each writes one int and hands back the same instance on read. The two email cases
 * carry strings, write them in a fixed order and read them back in that same order. EmailLogin and
 * EmailSignUp share the Email interface, so code can read the address without knowing which of the
 * two it holds.
 */
package com.briratia.hau.food.feature.login.business

import android.os.Parcel
import android.os.Parcelable

import com.briratia.hau.food.feature.login.repository.LoginType

sealed class LoginRequest(val loginType: LoginType) : Parcelable {

    object Facebook : LoginRequest(LoginType.Facebook) {
        override fun describeContents() = 0

        /**
         * Writes one int, which createFromParcel reads back, keeping the parcel's read position in
         * step with what was written.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)

        @JvmField
        val CREATOR = object : Parcelable.Creator<Facebook> {
            // Returns the existing singleton rather than a new object, so identity checks and
            // `when` matches against Facebook still hold after unparceling.
            override fun createFromParcel(parcel: Parcel) = Facebook.also { parcel.readInt() }
            override fun newArray(size: Int) = arrayOfNulls<Facebook>(size)
        }
    }

    object Google : LoginRequest(LoginType.Google) {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)

        @JvmField
        val CREATOR = object : Parcelable.Creator<Google> {
            override fun createFromParcel(parcel: Parcel) = Google.also { parcel.readInt() }
            override fun newArray(size: Int) = arrayOfNulls<Google>(size)
        }
    }

    /**
     * Both email cases share LoginType.Email, so telling a login from a sign-up needs a match on
     * the class, not on loginType.
     */
    class EmailLogin(override val email: String, val password: String) : LoginRequest(LoginType.Email),
            Email {

        override fun describeContents() = 0

        /**
         * Value equality over email and password, so two separate instances with the same
         * credentials, such as one rebuilt from a parcel, compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EmailLogin) return false

            if (email != other.email) return false
            if (password != other.password) return false

            return true
        }

        override fun hashCode(): Int {
            var result = email.hashCode()
            // Combines the same two fields that equals compares, so equal requests always produce
            // equal hash codes.
            result = 31 * result + password.hashCode()
            return result
        }

        override fun toString(): String {
            // Returns a fixed name only, so logging or printing a request never includes the email
            // or password.
            return "EmailLogin"
        }

        /**
         * Write order must match the read order in CREATOR: email first, then password.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(email)
            out.writeString(password)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<EmailLogin> {
                // The `!!` throws a NullPointerException if a null string was read. Since the
                // constructor only accepts non-null values, a parcel written by writeToParcel
                // always holds both strings.
                override fun createFromParcel(parcel: Parcel) =
                        EmailLogin(parcel.readString()!!, parcel.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<EmailLogin>(size)
            }
        }
    }

    object Anonymous : LoginRequest(LoginType.Anonymous) {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)

        @JvmField
        val CREATOR = object : Parcelable.Creator<Anonymous> {
            // Same singleton pattern as Facebook and Google: one int is consumed and the shared
            // instance is returned.
            override fun createFromParcel(parcel: Parcel) = Anonymous.also { parcel.readInt() }
            override fun newArray(size: Int) = arrayOfNulls<Anonymous>(size)
        }
    }

    /**
     * Sign-up carries a first and last name in addition to the login fields, yet it still reports
     * LoginType.Email.
     */
    class EmailSignUp(
            override val email: String,
            val firstName: String,
            val lastName: String,
            val password: String
    ) : LoginRequest(LoginType.Email), Email {

        override fun describeContents() = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EmailSignUp) return false

            if (email != other.email) return false
            if (firstName != other.firstName) return false
            if (lastName != other.lastName) return false
            if (password != other.password) return false

            return true
        }

        override fun hashCode(): Int {
            var result = email.hashCode()
            result = 31 * result + firstName.hashCode()
            result = 31 * result + lastName.hashCode()
            result = 31 * result + password.hashCode()
            return result
        }

        override fun toString(): String {
            return "EmailSignUp"
        }

        /**
         * Written as email, firstName, lastName, password. CREATOR passes four reads positionally
         * to the constructor in that same order, so reordering either side would silently swap
         * fields, for example first and last name.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(email)
            out.writeString(firstName)
            out.writeString(lastName)
            out.writeString(password)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<EmailSignUp> {
                override fun createFromParcel(parcel: Parcel) = EmailSignUp(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                )

                override fun newArray(size: Int) = arrayOfNulls<EmailSignUp>(size)
            }
        }
    }

    /**
     * Gives callers one type for reading the address from either email case, e.g. `(request as?
     * Email)?.email`, which is null for the Facebook, Google and Anonymous requests.
     */
    interface Email {
        val email: String
    }
}
