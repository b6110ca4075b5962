package app.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;
import java.util.Objects;

public final class GeoAddress extends GeneratedMessageLite<GeoAddress, GeoAddress.GeoAddressBuilder> implements MessageLiteOrBuilder {
    private static final GeoAddress DEFAULT_INSTANCE;
    private static volatile Parser<GeoAddress> PARSER;
    public static final int ID_FIELD_NUMBER = 1;
    private String id_ = "";
    public static final int ADDRESS_FIELD_NUMBER = 2;
    private String address_ = "";
    public static final int LATITUDE_FIELD_NUMBER = 3;
    private double latitude_;
    public static final int LONGITUDE_FIELD_NUMBER = 4;
    private double longitude_;
    public static final int TYPES_FIELD_NUMBER = 5;
    private Internal.ProtobufList<String> types_ = GeneratedMessageLite.emptyProtobufList();
    public static final int COUNTRY_FIELD_NUMBER = 6;
    private String country_ = "";
    public static final int SUBDISTRICT_FIELD_NUMBER = 7;
    private String subDistrict_ = "";
    public static final int DISTRICT_FIELD_NUMBER = 8;
    private String district_ = "";
    public static final int PROVINCE_FIELD_NUMBER = 9;
    private String province_ = "";
    public static final int POSTALCODE_FIELD_NUMBER = 10;
    private String postalCode_ = "";

    public static final class GeoAddressBuilder extends GeneratedMessageLite.Builder<GeoAddress, GeoAddressBuilder> implements MessageLiteOrBuilder {
        private GeoAddressBuilder() {
            super(GeoAddress.defaultInstanceForBuilder());
        }

        public GeoAddressBuilder addAllTypes(Iterable<String> iterable) {
            this.copyOnWrite();
            GeoAddress.applyAddAllTypes((GeoAddress) this.instance, iterable);
            return this;
        }

        public GeoAddressBuilder clearTypes() {
            this.copyOnWrite();
            GeoAddress.applyClearTypes((GeoAddress) this.instance);
            return this;
        }

        public GeoAddressBuilder setId(String value) {
            this.copyOnWrite();
            GeoAddress.applyId((GeoAddress) this.instance, value);
            return this;
        }

        public GeoAddressBuilder setAddress(String value) {
            this.copyOnWrite();
            GeoAddress.applyAddress((GeoAddress) this.instance, value);
            return this;
        }

        public GeoAddressBuilder setLatitude(double value) {
            this.copyOnWrite();
            GeoAddress.applyLatitude((GeoAddress) this.instance, value);
            return this;
        }

        public GeoAddressBuilder setLongitude(double value) {
            this.copyOnWrite();
            GeoAddress.applyLongitude((GeoAddress) this.instance, value);
            return this;
        }

        public GeoAddressBuilder setCountry(String value) {
            this.copyOnWrite();
            GeoAddress.applyCountry((GeoAddress) this.instance, value);
            return this;
        }

        public GeoAddressBuilder setSubDistrict(String value) {
            this.copyOnWrite();
            GeoAddress.applySubDistrict((GeoAddress) this.instance, value);
            return this;
        }

        public GeoAddressBuilder setDistrict(String value) {
            this.copyOnWrite();
            GeoAddress.applyDistrict((GeoAddress) this.instance, value);
            return this;
        }

        public GeoAddressBuilder setProvince(String value) {
            this.copyOnWrite();
            GeoAddress.applyProvince((GeoAddress) this.instance, value);
            return this;
        }

        public GeoAddressBuilder setPostalCode(String value) {
            this.copyOnWrite();
            GeoAddress.applyPostalCode((GeoAddress) this.instance, value);
            return this;
        }
    }

    static {
        GeoAddress geoAddress = new GeoAddress();
        DEFAULT_INSTANCE = geoAddress;
        GeneratedMessageLite.registerDefaultInstance(GeoAddress.class, geoAddress);
    }

    private GeoAddress() {
    }

    static void applyAddAllTypes(GeoAddress geoAddress, Iterable<String> iterable) {
        geoAddress.addAllTypes(iterable);
    }

    static void applyClearTypes(GeoAddress geoAddress) {
        geoAddress.clearTypes();
    }

    static void applyAddress(GeoAddress geoAddress, String value) {
        geoAddress.setAddress(value);
    }

    static void applyCountry(GeoAddress geoAddress, String value) {
        geoAddress.setCountry(value);
    }

    static void applyDistrict(GeoAddress geoAddress, String value) {
        geoAddress.setDistrict(value);
    }

    static void applyId(GeoAddress geoAddress, String value) {
        geoAddress.setId(value);
    }

    static void applyLatitude(GeoAddress geoAddress, double value) {
        geoAddress.setLatitude(value);
    }

    static void applyLongitude(GeoAddress geoAddress, double value) {
        geoAddress.setLongitude(value);
    }

    static void applyPostalCode(GeoAddress geoAddress, String value) {
        geoAddress.setPostalCode(value);
    }

    static void applyProvince(GeoAddress geoAddress, String value) {
        geoAddress.setProvince(value);
    }

    static void applySubDistrict(GeoAddress geoAddress, String value) {
        geoAddress.setSubDistrict(value);
    }

    static GeoAddress defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    private void addAllTypes(Iterable<String> iterable) {
        ensureTypesMutable();
        AbstractMessageLite.addAll(iterable, this.types_);
    }

    private void clearTypes() {
        this.types_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void ensureTypesMutable() {
        Internal.ProtobufList<String> types = this.types_;
        if (!types.isModifiable()) {
            this.types_ = GeneratedMessageLite.mutableCopy(types);
        }
    }

    public static GeoAddressBuilder newBuilder() {
        return (GeoAddressBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    private void setAddress(String value) {
        Objects.requireNonNull(value);
        this.address_ = value;
    }

    private void setCountry(String value) {
        Objects.requireNonNull(value);
        this.country_ = value;
    }

    private void setDistrict(String value) {
        Objects.requireNonNull(value);
        this.district_ = value;
    }

    private void setId(String value) {
        Objects.requireNonNull(value);
        this.id_ = value;
    }

    private void setLatitude(double value) {
        this.latitude_ = value;
    }

    private void setLongitude(double value) {
        this.longitude_ = value;
    }

    private void setPostalCode(String value) {
        Objects.requireNonNull(value);
        this.postalCode_ = value;
    }

    private void setProvince(String value) {
        Objects.requireNonNull(value);
        this.province_ = value;
    }

    private void setSubDistrict(String value) {
        Objects.requireNonNull(value);
        this.subDistrict_ = value;
    }

    public String getAddress() {
        return this.address_;
    }

    public String getCountry() {
        return this.country_;
    }

    public String getDistrict() {
        return this.district_;
    }

    public String getId() {
        return this.id_;
    }

    public double getLatitude() {
        return this.latitude_;
    }

    public double getLongitude() {
        return this.longitude_;
    }

    public String getPostalCode() {
        return this.postalCode_;
    }

    public String getProvince() {
        return this.province_;
    }

    public String getSubDistrict() {
        return this.subDistrict_;
    }

    public List<String> getTypesList() {
        return this.types_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GeoAddress();
            case NEW_BUILDER:
                return new GeoAddressBuilder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"id_", "address_", "latitude_", "longitude_", "types_", "country_", "subDistrict_",
                        "district_", "province_", "postalCode_"};
                // The fields' layout (proto3): ten fields 1-10, one repeated; strings (UTF-8 checked), two doubles, a string list.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\n\u0000\u0000\u0001\n\n\u0000\u0001\u0000"
                        + "\u0001\u0208\u0002\u0208\u0003\u0000\u0004\u0000\u0005\u021a\u0006\u0208\u0007\u0208\b\u0208\t\u0208\n\u0208", objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<GeoAddress> parser = PARSER;
                if (parser == null) {
                    synchronized (GeoAddress.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
