/*
 * Turns an object into a Gson JsonObject by reflection, keyed by the SerializedName annotations on
 * its own declared fields. getJson walks those fields and hands each one to addToJson, which picks
 * a conversion by the field's declared class and recurses through getJson for nested objects,
 * arrays and lists. A value is read from the field directly or, when that read throws, from the
 * public getter that getFieldValue finds, so Kotlin properties with private backing fields still
 * come through.
 */
package com.zenrilin.tmf.smart_academy.utils.extensions

import androidx.annotation.Keep
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.lang.reflect.Type

@Keep
class JsonS : TypeAdapter<Any?>() {
    /**
     * The JSON is built before the writer is checked, so reflection errors surface first; a
     * non-null writer then gets UnsupportedOperationException, and a null one receives nothing.
     */
    override fun write(out: JsonWriter?, value: Any?) {
        val json = value.getJson()
        if (out == null) {
            json
        } else
            throw UnsupportedOperationException(JsonObject::class.java.simpleName)
    }

    /**
     * Returns an empty string without consuming the reader.
     */
    override fun read(`in`: JsonReader?): Any? = ""


    /**
     * Only fields declared on the runtime class itself are read, not inherited ones, and a null
     * receiver gives an empty object. A field is written under its main name and again under each
     * alternate, and a repeated key replaces the earlier entry.
     */
    fun Any?.getJson(): JsonObject {
        val json = JsonObject()
        this?.javaClass?.declaredFields?.forEach { field ->
            val type = field.type
            // The annotation must sit on the field itself, which is why the models use
            // @field:SerializedName.
            field.declaredAnnotations.forEach { annotation ->
                val serializedName = annotation as? SerializedName
                serializedName?.let {
                    if (field.modifiers != Modifier.PRIVATE){
                        addToJson(this, field, type, serializedName.value, json)
                        if (serializedName.alternate.isNotEmpty()) {
                            serializedName.alternate.forEach { tag ->
                                addToJson(this, field, type, tag, json)
                            }
                        }
                    }else {
                        addToJson(this, field, type, serializedName.value, json)
                        if (serializedName.alternate.isNotEmpty()) {
                            serializedName.alternate.forEach { tag ->
                                addToJson(this, field, type, tag, json)
                            }
                        }
                    }
                }
            }
        }
        return json
    }

    /**
     * A failed direct read is caught in each branch. An exception thrown by the getter fallback or
     * by a cast escapes, except in the array and list branches.
     */
    fun addToJson(
        data: Any?,
        field: Field,
        type: Type,
        name: String,
        jsonElement: JsonObject
    ) {
        // Matched by exact declared class, primitive or boxed; an ArrayList or List field goes
        // with Iterable, and other classes fall to else.
        when (type) {
            // getInt throws for a boxed Integer field and for a private one, since setAccessible
            // is never called; the getter then supplies the value, and a null from it adds no key.
            Int::class.javaPrimitiveType, Int::class.javaObjectType -> try {
                jsonElement.addProperty(name, field.getInt(data))
            } catch (e: Exception) {
                getFieldValue(data, field)?.let {
                    jsonElement.addProperty(name, it as Int)
                }
            }
            Long::class.javaPrimitiveType, Long::class.javaObjectType -> try {
                jsonElement.addProperty(name, field.getLong(data))
            } catch (e: Exception) {
                getFieldValue(data, field)?.let {
                    jsonElement.addProperty(name, it as Long)
                }
            }
            Float::class.javaPrimitiveType, Float::class.javaObjectType -> try {
                jsonElement.addProperty(name, field.getFloat(data))
            } catch (e: Exception) {
                getFieldValue(data, field)?.let {
                    jsonElement.addProperty(name, it as Float)
                }
            }
            Double::class.javaPrimitiveType, Double::class.javaObjectType -> try {
                jsonElement.addProperty(name, field.getDouble(data))
            } catch (e: Exception) {
                getFieldValue(data, field)?.let {
                    jsonElement.addProperty(name, it as Double)
                }
            }
            Char::class.javaPrimitiveType, Char::class.javaObjectType -> try {
                jsonElement.add(name, field.getChar(data)?.let {
                    JsonPrimitive(it)
                } ?: JsonNull.INSTANCE)
            } catch (e: Exception) {
                getFieldValue(data, field)?.let {
                    jsonElement.add(name, JsonPrimitive(it as Char))
                }
            }
            // For User.id the private backing field makes field.get throw, so getId() is used
            // instead; a null id returns null there and the key is left out.
            String::class.java -> try {
                jsonElement.add(name, JsonPrimitive(field.get(data) as String))
            } catch (e: Exception) {
                getFieldValue(data, field)?.let {
                    jsonElement.add(name, JsonPrimitive(it as String))
                }
            }
            Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> try {
                jsonElement.add(name, field.getBoolean(data)?.let {
                    JsonPrimitive(it)
                } ?: JsonNull.INSTANCE)
            } catch (e: Exception) {
                getFieldValue(data, field)?.let {
                    jsonElement.add(name, JsonPrimitive(it as Boolean))
                }
            }
            // Matches only fields declared exactly as Object[] and has no getter fallback, so a
            // failed read silently leaves the key out.
            Array<Any>::class.java -> try {
                (field.get(data) as? Array<*>)?.map {
                    it.getJson() ?: JsonNull.INSTANCE
                }?.let { jsonElement.add(name, JsonArray().apply { it.forEach(::add) }) }
            } catch (e: Exception) {
            }
            // Elements go through getJson, not as primitives, so a List<String> ["a","b"] becomes
            // [{},{}].
            Iterable::class.java, List::class.java, ArrayList::class.java -> {
                try {
                    getFieldValue(data, field)?.let { value ->
                        JsonArray().apply {
                            (value as? Iterable<*>)?.forEach {
                                add(it.getJson())
                            }
                            jsonElement.add(name, this)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> getFieldValue(data, field)?.let {
                // Any other type, such as a nested User or the error map, is read through its
                // getter and flattened to the annotated fields of its own class.
                jsonElement.add(name, it.getJson())
            }
        }
    }


    // Reads the field's value through its public getter
    fun getFieldValue(data: Any?, field: Field): Any? =
        data?.javaClass?.methods?.firstOrNull { method ->
            method.name == "get${field.name.capitalize()}"
        }?.invoke(data)
}
