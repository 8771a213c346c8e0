/*
 * Groups the enumerations that map service text values to constants with a fixed numeric code. In
 * every enum the codes start at 0 and rise by one in declaration order, so each code equals the
 * constant's ordinal, and getCode exposes it. Each fromString turns the exact, case-sensitive
 * constant name into that constant. It returns null for any unmatched text and throws
 * NullPointerException when given null, so callers must handle both cases. Several enums share
 * constant names such as LOW or ACTIVE, and only the enum type decides their meaning.
 */
package com.jalriza.locator.models.soap;

public class Enums {
    /**
     * --------------------------------
     * EventPriorityDTO: LOW MEDIUM HIGH CRITICAL
     */
    public enum EventPriorityDTO {
        /**
         * Codes rise with priority, so comparing getCode values orders events from LOW at 0 to
         * CRITICAL at 3.
         */
        LOW (0),
        MEDIUM (1),
        HIGH (2),
        CRITICAL (3);

        /**
         * Set once in the constructor and never changed afterwards, though it is not declared
         * final.
         */
        private int code;

        private EventPriorityDTO(int code) {
            this.code = code;
        }

        public int getCode() { return code; }

        public static EventPriorityDTO fromString(String s) {
            // Calls equals on s, so a null argument throws; the text must match the name exactly,
            // so lowercase low returns null.
            if(s.equals("LOW")) return LOW;
            if(s.equals("MEDIUM")) return MEDIUM;
            if(s.equals("HIGH")) return HIGH;
            if(s.equals("CRITICAL")) return CRITICAL;
            return null;
        }
    }

    /**
     * --------------------------------
     * EventStatusDTO: NEW VIEWED CLOSED
     */
    public enum EventStatusDTO {
        /**
         * Statuses follow the order NEW 0, VIEWED 1, CLOSED 2.
         */
        NEW (0),
        VIEWED (1),
        CLOSED (2);

        private int code;

        private EventStatusDTO(int code) {
            this.code = code;
        }

        public int getCode() { return code; }

        /**
         * Unlike the built-in valueOf, which throws IllegalArgumentException, any unlisted text
         * returns null here.
         */
        public static EventStatusDTO fromString(String s) {
            if(s.equals("NEW")) return NEW;
            if(s.equals("VIEWED")) return VIEWED;
            if(s.equals("CLOSED")) return CLOSED;
            return null;
        }
    }

    /**
     * --------------------------------
     * BatteryStatusDTO: LOW MEDIUM HIGH UNSPECIFIED
     */
    public enum BatteryStatusDTO {
        /**
         * Shares LOW, MEDIUM and HIGH with EventPriorityDTO at the same codes, but code 3 is
         * UNSPECIFIED here rather than CRITICAL.
         */
        LOW (0),
        MEDIUM (1),
        HIGH (2),
        UNSPECIFIED (3);

        private int code;

        private BatteryStatusDTO(int code) {
            this.code = code;
        }

        public int getCode() { return code; }

        public static BatteryStatusDTO fromString(String s) {
            if(s.equals("LOW")) return LOW;
            if(s.equals("MEDIUM")) return MEDIUM;
            if(s.equals("HIGH")) return HIGH;
            if(s.equals("UNSPECIFIED")) return UNSPECIFIED;
            return null;
        }
    }

    /**
     * --------------------------------
     * TagTypeDTO: ACTIVE PASSIVE INTERNAL
     */
    public enum TagTypeDTO {
        /**
         * ACTIVE 0 and PASSIVE 1 match the codes of the same names in GatewayStatusDTO.
         */
        ACTIVE (0),
        PASSIVE (1),
        INTERNAL (2);

        private int code;

        private TagTypeDTO(int code) {
            this.code = code;
        }

        public int getCode() { return code; }

        public static TagTypeDTO fromString(String s) {
            if(s.equals("ACTIVE")) return ACTIVE;
            if(s.equals("PASSIVE")) return PASSIVE;
            if(s.equals("INTERNAL")) return INTERNAL;
            return null;
        }
    }

    /**
     * --------------------------------
     * CustPropDefTypeDTO: ENUM STRING DATE
     */
    public enum CustPropDefTypeDTO {
        /**
         * ENUM, STRING and DATE are constant names here, not Java types.
         */
        ENUM (0),
        STRING (1),
        DATE (2);

        private int code;

        private CustPropDefTypeDTO(int code) {
            this.code = code;
        }

        public int getCode() { return code; }

        public static CustPropDefTypeDTO fromString(String s) {
            if(s.equals("ENUM")) return ENUM;
            if(s.equals("STRING")) return STRING;
            if(s.equals("DATE")) return DATE;
            return null;
        }
    }

    /**
     * --------------------------------
     * MotionStatusDTO: UNSPECIFIED STATIC START_MOTION IN_MOTION STOP_MOTION
     */
    public enum MotionStatusDTO {
        /**
         * UNSPECIFIED comes first at code 0, then STATIC 1 through STOP_MOTION 4.
         */
        UNSPECIFIED (0),
        STATIC (1),
        START_MOTION (2),
        IN_MOTION (3),
        STOP_MOTION (4);

        private int code;

        private MotionStatusDTO(int code) {
            this.code = code;
        }

        public int getCode() { return code; }

        /**
         * Five checks run in turn; because the names all differ, at most one can match.
         */
        public static MotionStatusDTO fromString(String s) {
            if(s.equals("UNSPECIFIED")) return UNSPECIFIED;
            if(s.equals("STATIC")) return STATIC;
            if(s.equals("START_MOTION")) return START_MOTION;
            if(s.equals("IN_MOTION")) return IN_MOTION;
            if(s.equals("STOP_MOTION")) return STOP_MOTION;
            return null;
        }
    }

    /**
     * --------------------------------
     * TemperatureUnitDTO: CELSIUS FAHRENHEIT KELVIN
     */
    public enum TemperatureUnitDTO {
        /**
         * These three units carry the same codes as the first three constants of UnitDTO, so a
         * code carries across the two enums only for 0 to 2.
         */
        CELSIUS (0),
        FAHRENHEIT (1),
        KELVIN (2);

        private int code;

        private TemperatureUnitDTO(int code) {
            this.code = code;
        }

        public int getCode() { return code; }

        public static TemperatureUnitDTO fromString(String s) {
            if(s.equals("CELSIUS")) return CELSIUS;
            if(s.equals("FAHRENHEIT")) return FAHRENHEIT;
            if(s.equals("KELVIN")) return KELVIN;
            return null;
        }
    }

    /**
     * --------------------------------
     * ActivityStatusDTO: ACTIVE SUSPENDED
     */
    public enum ActivityStatusDTO {
        /**
         * Two states, ACTIVE at code 0 and SUSPENDED at code 1.
         */
        ACTIVE (0),
        SUSPENDED (1);

        private int code;

        private ActivityStatusDTO(int code) {
            this.code = code;
        }

        public int getCode() { return code; }

        public static ActivityStatusDTO fromString(String s) {
            if(s.equals("ACTIVE")) return ACTIVE;
            if(s.equals("SUSPENDED")) return SUSPENDED;
            return null;
        }
    }

    /**
     * --------------------------------
     * MeasurementStatusDTO: OK WARNING CRITICAL NOT_DEFINED
     */
    public enum MeasurementStatusDTO {
        /**
         * NOT_DEFINED takes the highest code, 3, so ordering by code places it after CRITICAL.
         */
        OK (0),
        WARNING (1),
        CRITICAL (2),
        NOT_DEFINED (3);

        private int code;

        private MeasurementStatusDTO(int code) {
            this.code = code;
        }

        public int getCode() { return code; }

        public static MeasurementStatusDTO fromString(String s) {
            if(s.equals("OK")) return OK;
            if(s.equals("WARNING")) return WARNING;
            if(s.equals("CRITICAL")) return CRITICAL;
            if(s.equals("NOT_DEFINED")) return NOT_DEFINED;
            return null;
        }
    }

    /**
     * --------------------------------
     * SavedSearchTypeDTO: ASSET_LOCATOR_SEARCH
     */
    public enum SavedSearchTypeDTO {
        /**
         * Single constant with code 0.
         */
        ASSET_LOCATOR_SEARCH (0);

        private int code;

        private SavedSearchTypeDTO(int code) {
            this.code = code;
        }

        public int getCode() { return code; }

        /**
         * Only the exact text ASSET_LOCATOR_SEARCH matches; everything else returns null.
         */
        public static SavedSearchTypeDTO fromString(String s) {
            if(s.equals("ASSET_LOCATOR_SEARCH")) return ASSET_LOCATOR_SEARCH;
            return null;
        }
    }

    /**
     * --------------------------------
     * UnitDTO: CELSIUS FAHRENHEIT KELVIN PERCENTAGE
     */
    public enum UnitDTO {
        /**
         * Adds PERCENTAGE at code 3 after the three temperature units.
         */
        CELSIUS (0),
        FAHRENHEIT (1),
        KELVIN(2),
        PERCENTAGE (3);

        private int code;

        private UnitDTO(int code) {
            this.code = code;
        }

        public int getCode() { return code; }

        public static UnitDTO fromString(String s) {
            if(s.equals("CELSIUS")) return CELSIUS;
            if(s.equals("FAHRENHEIT")) return FAHRENHEIT;
            if(s.equals("KELVIN")) return KELVIN;
            if(s.equals("PERCENTAGE")) return PERCENTAGE;
            return null;
        }
    }

    /**
     * --------------------------------
     * GatewayStatusDTO: ACTIVE PASSIVE ERROR
     */
    public enum GatewayStatusDTO {
        /**
         * ERROR takes code 2 after the two states that TagTypeDTO also uses.
         */
        ACTIVE (0),
        PASSIVE (1),
        ERROR (2);

        private int code;

        private GatewayStatusDTO(int code) {
            this.code = code;
        }

        public int getCode() { return code; }

        /**
         * Unknown text returns null rather than a default; fromString with ERROR returns ERROR,
         * whose getCode is 2.
         */
        public static GatewayStatusDTO fromString(String s) {
            if(s.equals("ACTIVE")) return ACTIVE;
            if(s.equals("PASSIVE")) return PASSIVE;
            if(s.equals("ERROR")) return ERROR;
            return null;
        }
    }
}
