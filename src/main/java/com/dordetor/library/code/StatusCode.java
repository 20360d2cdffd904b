/*
 * Groups integer status constants: the HTTP class holds 200, 300 and 400 result levels, and nested
 * classes hold feature-specific codes.
 */
package com.dordetor.library.code;

public class StatusCode {

    public static class HTTP {
        public static final int HTTP_RESPONSE_SUCCESS = 200;
        public static final int HTTP_RESPONSE_WARNING = 300;
        public static final int HTTP_RESPONSE_ERROR = 400;

            /**
             * Account codes run from 1001 to 1005 and Cart codes start at 2001, so the thousands
             * digit tells the feature apart.
             */
            public static class Account {
                public static final int ACC_INVALID_USERNAME_PASSWORD = 1001;
                public static final int ACC_LOCKED_OUT = 1002;
                public static final int ACC_INVALID_IP = 1003;
                public static final int ACC_INVALID_ACCESS_TOKEN = 1004;
                public static final int ACC_USER_NOT_FOUND = 1005;
            }

            public static class Cart {
                public static final int CART_NEED_RESELECT_ADDR = 2001;
            }
    }
}
