/*
 * Holds a response with an error code, pin and password check results, a message and a list of
 * services, each service being a name, status and image string. The nested ServicespBean is also
 * what DatabaseHelper builds from each stored row, so it serves as the row model for the local
 * table as well.
 */
package solnono.recharge.solnono;

import java.util.List;

public class PinCheck {

    private String ErrorCode;
    private String PinCheck;
    private String PasswordCheck;
    private String message;
    private List<ServicespBean> servicesp;

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public String getPinCheck() {
        return PinCheck;
    }

    public void setPinCheck(String Status) {
        this.PinCheck = Status;
    }

    public String getPasswordCheck() {
        return PasswordCheck;
    }

    public void setPasswordCheck(String PasswordCheck) {
        this.PasswordCheck = PasswordCheck;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ServicespBean> getServicesp() {
        return servicesp;
    }

    public void setServicesp(List<ServicespBean> servicesp) {
        this.servicesp = servicesp;
    }

    /**
     * The no-argument constructor plus setters suit the row-by-row filling in getallservices, and
     * the three-argument constructor suits getallservice.
     */
    public static class ServicespBean {

        private String Name;
        private String Status;
        private String IMG;

        public ServicespBean() {
        }

        /**
         * Arguments go name, status, image, which differs from the table's column order of name,
         * image, status.
         */
        public ServicespBean(String name, String status, String IMG) {
            this.Name = name;
            this.Status = status;
            this.IMG = IMG;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public String getIMG() {
            return IMG;
        }

        public void setIMG(String IMG) {
            this.IMG = IMG;
        }
    }
}
