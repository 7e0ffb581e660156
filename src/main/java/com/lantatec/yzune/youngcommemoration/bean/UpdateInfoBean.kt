/*
 * Carries an update record's id, version name and version info, which kotlinx.serialization can
 * encode and Android can pass between components as a Parcelable.
 */
package com.lantatec.yzune.youngcommemoration.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class UpdateInfoBean(
        val id: Int,
        val VersionName: String,
        val VersionInfo: String) : Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in the same order createFromParcel reads them back, so both must change
     * together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeInt(id)
            writeString(VersionName)
            writeString(VersionInfo)
        }
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which Android looks up to rebuild instances
         * from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateInfoBean> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<UpdateInfoBean> {
        override fun createFromParcel(parcel: Parcel): UpdateInfoBean {
            return with(parcel){
                UpdateInfoBean(
                        readInt(),
                        readString(),
                        readString()
                )
            }
        }

        override fun newArray(size: Int): Array<UpdateInfoBean?> {
            return arrayOfNulls(size)
        }

    }

}
