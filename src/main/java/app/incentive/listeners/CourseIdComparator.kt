/*
 * Orders filter items by ascending id, so ids 3 and 5 compare as -1 and equal ids give 0.
 */
package app.incentive.listeners

import app.lead.status.FilterItem
import java.util.Comparator

object CourseIdComparator : Comparator<FilterItem> {
    override fun compare(o1: FilterItem, o2: FilterItem): Int {
        val courseId1 = o1.id
        val courseId2 = o2.id
        return if (courseId1 < courseId2)
            -1
        else if (courseId1 == courseId2)
            0
        else
            1
    }
}
