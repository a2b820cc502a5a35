/*
 * Gson TypeToken subclass keeping UserResponse as its generic type.
 */
package app.data.local

import com.zenrilin.tmf.smart_academy.repository.network_responses.login.UserResponse
import com.google.gson.reflect.TypeToken

class UserResponseTypeToken : TypeToken<UserResponse>()
