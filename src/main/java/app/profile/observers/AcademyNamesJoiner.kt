/*
 * Turns the looked-up academies into one string by dropping missing rows and null names and
 * joining the rest with a comma and newline, so [A, missing, B] gives "A,\nB".
 */
package app.profile.observers

import app.util.Optional
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.AcademyEntity
import io.reactivex.functions.Function

object AcademyNamesJoiner: Function<List<Optional<AcademyEntity?>>, String> {
    override fun apply(t: List<Optional<AcademyEntity?>>): String {
        return t.map { it.value?.name }.filter { it != null }.joinToString(",\n")
    }
}
