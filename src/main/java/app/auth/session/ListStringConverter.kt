/*
 * Room type converters that store an ArrayList of strings as one comma-joined column and read it
 * back by splitting on commas.
 */
package app.auth.session

import androidx.room.TypeConverter

class ListStringConverter {
    @TypeConverter
    fun splitToList(data: String?): ArrayList<String> {
        return data.let {
            if (it == null) {
                ArrayList()
            } else {
                // An item that itself contains a comma comes back as two items, and an empty
                // string yields a one-element list holding "".
                val items: List<String> = it.split(",")
                ArrayList(items)
            }
        }
    }

    @TypeConverter
    fun joinToString(strings: ArrayList<String>?): String? {
        return strings?.let {
            // An empty list is stored as null, which splitToList turns back into an empty list.
            if (it.isNotEmpty()) {
                it.joinToString(separator = ",")
            } else null
        }
    }
}
