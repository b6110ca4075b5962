package announcement.model;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.util.List;
import java.util.Objects;

/**
 * <pre>
 * List of SearchHistory instances.
 * </pre>
 */
public final class ProductMetaList extends
        GeneratedMessageLite<
                ProductMetaList, ProductMetaList.Builder> implements
        MessageLiteOrBuilder {
    private static final ProductMetaList DEFAULT_INSTANCE;
    /**
     * <pre>
     * List of SearchHistory instances.
     * </pre>
     *
     * <code>repeated SearchHistory product_meta = 1;</code>
     */
    public static final int PRODUCT_META_FIELD_NUMBER = 1;
    private static volatile Parser<ProductMetaList> PARSER;
    private Internal.ProtobufList<SearchHistory> productMeta_;
    private ProductMetaList() {
        productMeta_ = emptyProtobufList();
    }    static void applyAddProductMeta(ProductMetaList that, SearchHistory value) {
        that.addProductMeta(value);
    }

    static void applySetProductMeta(ProductMetaList that, int index, SearchHistory value) {
        that.setProductMeta(index, value);
    }

    static {
        DEFAULT_INSTANCE = new ProductMetaList();
        GeneratedMessageLite.registerDefaultInstance(
                ProductMetaList.class,
                DEFAULT_INSTANCE);
    }

    public static ProductMetaList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static ProductMetaList getInstance() {
        return DEFAULT_INSTANCE;
    }

    private void addProductMeta(
            SearchHistory value) {
        Objects.requireNonNull(value);
        ensureProductMetaIsMutable();
        productMeta_.add(value);
    }

    private void ensureProductMetaIsMutable() {
        Internal.ProtobufList<SearchHistory> tmp =
                productMeta_;
        if (!tmp.isModifiable()) {
            productMeta_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static ProductMetaList parseFrom(
            InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    private void setProductMeta(
            int index, SearchHistory value) {
        Objects.requireNonNull(value);
        ensureProductMetaIsMutable();
        productMeta_.set(index, value);
    }

    /**
     * <pre>
     * List of SearchHistory instances.
     * </pre>
     *
     * <code>repeated SearchHistory product_meta = 1;</code>
     *
     * @param index The index of the element to return.
     * @return The productMeta at the given index.
     */
    public SearchHistory getProductMeta(int index) {
        return productMeta_.get(index);
    }

    /**
     * <pre>
     * List of SearchHistory instances.
     * </pre>
     *
     * <code>repeated SearchHistory product_meta = 1;</code>
     */
    public List<SearchHistory> getProductMetaList() {
        return productMeta_;
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0,
            Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ProductMetaList();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects =
                        new Object[]{
                                "productMeta_",
                                SearchHistory.class,
                        };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE,
                        info,
                        objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ProductMetaList> parser = PARSER;
                if (parser == null) {
                    synchronized (ProductMetaList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    /**
     * <pre>
     * List of SearchHistory instances.
     * </pre>
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ProductMetaList, Builder> implements
            MessageLiteOrBuilder {

        /**
         * <pre>
         * List of SearchHistory instances.
         * </pre>
         *
         * <code>repeated SearchHistory product_meta = 1;</code>
         *
         * @param builderForValue The builderForValue to add.
         * @return This builder for chaining.
         */
        public Builder addProductMeta(
                SearchHistory.Builder builderForValue) {
            copyOnWrite();
            ProductMetaList.applyAddProductMeta(instance, builderForValue.build());
            return this;
        }

        /**
         * <pre>
         * List of SearchHistory instances.
         * </pre>
         *
         * <code>repeated SearchHistory product_meta = 1;</code>
         *
         * @param index          The index to set the value at.
         * @param builderForValue The productMeta to set.
         * @return This builder for chaining.
         */
        public Builder setProductMeta(
                int index, SearchHistory.Builder builderForValue) {
            copyOnWrite();
            ProductMetaList.applySetProductMeta(instance, index, builderForValue.build());
            return this;
        }

        private Builder() {
            super(getInstance());
        }
    }
}
