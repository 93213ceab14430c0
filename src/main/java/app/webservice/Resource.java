package app.webservice;

public class Resource<ResponseType> {
    public ResponseType data;
    public String message;
    public Status status;
    public int code;
    public String errorBody;

    // Bit 8 of defaults selects the default code, bit 0x10 the default error body
    public Resource(Object data, String message, Status status, int code, String errorBody, int defaults) {
        // With defaults 24, a code of 404 becomes -1 and errorBody becomes null; other bits are
        // ignored.
        int resolvedCode = (defaults & 8) != 0 ? -1 : code;
        this.data = (ResponseType) data;
        this.message = message;
        this.status = status;
        this.code = resolvedCode;
        this.errorBody = (defaults & 0x10) != 0 ? null : errorBody;
    }

    // The default code -1 and no error body.
    public Resource(ResponseType data, String message, Status status) {
        this(data, message, status, -1, null);
    }

    /**
     * Stores every argument as given, with no defaults.
     */
    public Resource(ResponseType data, String message, Status status, int code, String errorBody) {
        this.data = data;
        this.message = message;
        this.status = status;
        this.code = code;
        this.errorBody = errorBody;
    }
}
