/*
 * Defines the rows a profile list can show as a sealed hierarchy: an info row, a user contact row
 * and a bottom block. Each subclass reports a fixed viewType and writes its own equals, hashCode
 * and toString over the same fields. Because equals and hashCode use the same fields, two rows
 * built from identical values compare equal and hash alike. getItemId gives each row a key built
 * from only one field, so a row keeps its id while its other fields change.
 */
package com.ub.onlinetours.ui.main.profile.adapter

import com.ub.onlinetours.di.services.api.models.response.MergeAccountData
import com.ub.onlinetours.ui.main.profile.models.ProfileItemId
import com.ub.onlinetours.ui.main.profile.models.ProfileTypeInfo
import com.ub.onlinetours.ui.main.profile.models.UserContactStatus
import com.ub.onlinetours.utils.base.DiffComparable

sealed class ProfileItem : DiffComparable {

    /**
     * Fixed per subclass, so a row's layout kind follows only from which subclass it is.
     */
    abstract val viewType: ProfileItemId

    class Info(
        val iconInfo: Int,
        val nameInfo: Int,
        val typeProfileInfo: ProfileTypeInfo,
        val listSize: Int,
        val itemPosition: Int
    ) : ProfileItem() {

        override val viewType: ProfileItemId = ProfileItemId.INFO

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Info) return false
            if (iconInfo != other.iconInfo) return false
            if (nameInfo != other.nameInfo) return false
            if (typeProfileInfo != other.typeProfileInfo) return false
            if (listSize != other.listSize) return false
            if (itemPosition != other.itemPosition) return false

            return true
        }

        /**
         * Starts from iconInfo and folds in each later field as 31 * result + field, in the same
         * order as equals checks them.
         */
        override fun hashCode(): Int {
            var result = iconInfo.hashCode()
            result = 31 * result + nameInfo
            result = 31 * result + typeProfileInfo.hashCode()
            result = 31 * result + listSize
            result = 31 * result + itemPosition
            return result
        }

        override fun toString(): String {
            return "Info(iconInfo=$iconInfo, nameInfo=$nameInfo, typeProfileInfo=$typeProfileInfo, " +
                    "listSize=$listSize, itemPosition=$itemPosition)"
        }

        /**
         * The id depends only on nameInfo, so two Info rows with the same nameInfo report the same
         * id even when icon, type or position differ.
         */
        override fun getItemId(): Int {
            return "info:$nameInfo".hashCode()
        }
    }

    class User(val phone: String,
               val email: String,
               val phoneStatus: UserContactStatus,
               val emailStatus: UserContactStatus,
               val talnoTroCount: Int,
               val merger: MergeAccountData?) : ProfileItem() {

        override val viewType: ProfileItemId = ProfileItemId.USER

        /**
         * Compares all six fields, and the nullable merger is compared with ==, so two null
         * mergers count as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is User) return false
            if (phone != other.phone) return false
            if (email != other.email) return false
            if (phoneStatus != other.phoneStatus) return false
            if (emailStatus != other.emailStatus) return false
            if (talnoTroCount != other.talnoTroCount) return false
            if (merger != other.merger) return false

            return true
        }

        override fun hashCode(): Int {
            var result = phone.hashCode()
            result = 31 * result + email.hashCode()
            result = 31 * result + phoneStatus.hashCode()
            result = 31 * result + emailStatus.hashCode()
            result = 31 * result + talnoTroCount
            // A null merger adds 0, matching equals, which treats two null mergers as equal.
            result = 31 * result + (merger?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "User(phone=$phone, email=$email, phoneStatus=$phoneStatus, emailStatus=$emailStatus, " +
                    "talnoTroCount=$talnoTroCount, merger=$merger)"
        }

        /**
         * Keyed by phone alone, so changes to email, statuses, count or merger keep the id stable;
         * an empty phone still yields the key "user:".
         */
        override fun getItemId(): Int {
            return "user:$phone".hashCode()
        }
    }

    class BottomBlock(val isUpdate: Boolean) : ProfileItem() {

        /**
         * A constant shared by every instance, so two BottomBlocks differ only by isUpdate, and
         * all of them return the same getItemId.
         */
        val version: String = "2.46.0"

        override val viewType: ProfileItemId = ProfileItemId.BOTTOM_BLOCK

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BottomBlock) return false
            if (version != other.version) return false
            if (isUpdate != other.isUpdate) return false

            return true
        }

        /**
         * For isUpdate = true this is version.hashCode() * 31 + 1231, since the JVM hashes true as
         * 1231 and false as 1237.
         */
        override fun hashCode(): Int {
            var result = version.hashCode()
            result = 31 * result + isUpdate.hashCode()
            return result
        }

        override fun toString(): String {
            return "BottomBlock(version=$version, isUpdate=$isUpdate)"
        }

        override fun getItemId(): Int {
            return "version:$version".hashCode()
        }
    }
}
