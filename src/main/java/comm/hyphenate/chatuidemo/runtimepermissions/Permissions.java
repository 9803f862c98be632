package comm.hyphenate.chatuidemo.runtimepermissions;

/**
 * Permission's check result.
 */
enum Permissions {

    /**
     * Permission granted
     */
    GRANTED,

    /**
     * Permission denied
     */
    DENIED,

    /**
     * Permission not found
     */
    NOT_FOUND

}
