package app.auth

/**
 * Listener declares no members and is used only as a type.
 */
interface AuthMarker {
    interface Listener {

    }
}
