/*
 * Carries a code and message to LocationCallback.onError. These come either from a locator SDK
 * error or from one of the ErrorType presets.
 */
package app.location;

public class LocationError {

    public int code;
    public String message;

    public LocationError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Preset errors raised by this package, with codes 80001 to 80003.
     */
    public enum ErrorType {
        NO_DATA(80001, "未获取到定位数据"),
        NO_PERMISSION(80002, "没有权限"),
        NO_ENABLE_LOCATION(80003, "手机未启用位置功能");

        public int code;
        public String message;

        ErrorType(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    /**
     * Copies the preset's code and message at construction, so this error keeps those values even
     * if the enum's fields are set later.
     */
    public LocationError(ErrorType errorType) {
        this.code = errorType.getCode();
        this.message = errorType.getMessage();
    }

}
