/*
 * Groups small stateless static helpers, each wrapping one short expression or a fixed run of
 * calls: string concatenation and StringBuilder chains, rotate-and-add integer folds,
 * registrations on a Bouncy Castle ConfigurableProvider, and thin wrappers over Android, Firebase
 * Analytics, Gson and Kotlin null checks. The class has no fields, so the only state involved is
 * the builder, map, parcel, provider or bundle a caller passes in, which the helpers change in
 * place. Several provider helpers append to a builder, register the built string, then return a
 * fresh StringBuilder so the next registration starts from empty or from a given prefix. Helpers
 * taking a name argument run a Kotlin Intrinsics null check first, so a null fails early with a
 * message carrying that name.
 */
package app.util;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.measurement.internal.zzgd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.ParametersBuilder;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import androidx.room.util.TableInfo;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;
import org.xmlpull.v1.XmlPullParser;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.digests.RIPEMD128Digest;
import org.bouncycastle.crypto.digests.RIPEMD160Digest;
import org.bouncycastle.crypto.digests.RIPEMD256Digest;
import org.bouncycastle.crypto.digests.RIPEMD320Digest;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.pqc.crypto.xmss.DefaultXMSSMTOid;

import app.base.ui.BaseActivity;

/**
 * Small shared helpers: string concatenation and builders, arithmetic folds,
 * algorithm registration and thin wrappers around framework calls.
 */
public class StringHelpers {

    /**
     * Nothing to set up: there are no fields and every other member is static.
     */
    public StringHelpers() {}

    /**
     * The left operand is a String, so the char is appended as a character, not added as a number:
     * concat("a", '/', "b") gives "a/b".
     */
    public static String concat(String first, char separator, String second) {
        return first + separator + second;
    }

    /**
     * Adds first and second with int wraparound, rotates the 32-bit sum left by argument bits,
     * then adds addend, again wrapping. Example: 1 + 2 = 3, rotated left by 4 gives 48, plus 5
     * gives 53. Integer.rotateLeft uses only the low five bits of the distance, so a distance of
     * 36 acts like 4.
     */
    public static int applySumPlus(int first, int second, RIPEMD256Digest target, int argument, int addend) {
        return Integer.rotateLeft(first + second, argument) + addend;
    }

    /**
     * The int is written in decimal with a minus sign when negative: concat("n=", -3) gives
     * "n=-3".
     */
    public static String concat(String prefix, int value) {
        return prefix + value;
    }

    /**
     * SparseArray.put replaces any pair already stored under the same key.
     */
    public static void putPair(String first, String second, SparseArray array, int key) {
        array.put(key, new Pair<>(first, second));
    }

    /**
     * Starts offset characters after the first occurrence of marker. Example: "key=value" with '='
     * and offset 1 gives indexOf 3, start 4, result "value". If marker is absent, indexOf returns
     * -1, so offset 1 returns the whole text and offset 0 throws StringIndexOutOfBoundsException.
     */
    public static String substringAfterChar(String text, int marker, int offset) {
        return text.substring(text.indexOf(marker) + offset);
    }

    /**
     * Checks the three values in order, each reported under its paired name; the first null stops
     * the call with that name in the message.
     */
    public static void assertEqualPairs(String first, String firstName, String second, String secondName,
            String third, String thirdName) {
        Intrinsics.checkNotNullParameter(first, firstName);
        Intrinsics.checkNotNullParameter(second, secondName);
        Intrinsics.checkNotNullParameter(third, thirdName);
    }

    public static String concat(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * The fragment is appended through its toString, or as "null", and the builder's whole
     * contents, including any earlier text, are logged at debug level under tag.
     */
    public static void appendFragmentAndLog(StringBuilder builder, Fragment fragment, String tag) {
        builder.append(fragment);
        Log.d(tag, builder.toString());
    }

    /**
     * start must lie between 0 and the text's length. The returned string is the builder's full
     * contents, not only the appended part.
     */
    public static String appendSubstring(String text, int start, StringBuilder builder) {
        builder.append(text.substring(start));
        return builder.toString();
    }

    public static void appendAll(StringBuilder builder, String first, char separator, String second) {
        builder.append(first);
        builder.append(separator);
        builder.append(second);
    }

    public static String concat(String prefix, long value) {
        return prefix + value;
    }

    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    public static String concat(String prefix, Uri uri) {
        return prefix + uri;
    }

    /**
     * The registered value is everything in the builder after the two appends, including any text
     * it already held. Example: a builder holding "org.x." with "Foo" and "$Bar" registers
     * "org.x.Foo$Bar" under key. The builder is not cleared afterwards.
     */
    public static void addAlgorithmWithBuiltValue(StringBuilder builder, String first, String second,
            ConfigurableProvider provider, String key) {
        builder.append(first);
        builder.append(second);
        provider.addAlgorithm(key, builder.toString());
    }

    public static String concat(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    /**
     * The key is the builder's prior contents followed by the identifier's text form.
     */
    public static void addAlgorithmWithBuiltKey(StringBuilder builder, ASN1ObjectIdentifier oid, ConfigurableProvider provider,
            String value) {
        builder.append(oid);
        provider.addAlgorithm(builder.toString(), value);
    }

    /**
     * Same fold as applySumPlus but over three terms and with no final addend: 1 + 2 + 3 = 6,
     * rotated left by 2 gives 24.
     */
    public static int applySum(int first, int second, int third, RIPEMD128Digest target, int argument) {
        return Integer.rotateLeft(first + second + third, argument);
    }

    /**
     * Same rotate-and-add as the RIPEMD256Digest overload; the digest type only picks the
     * overload.
     */
    public static int applySumPlus(int first, int second, RIPEMD320Digest target, int argument, int addend) {
        return Integer.rotateLeft(first + second, argument) + addend;
    }

    public static String concat(String prefix, TableInfo first, String middle, TableInfo second) {
        return prefix + first + middle + second;
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String concat(String prefix, ASN1ObjectIdentifier oid, String suffix) {
        return prefix + oid + suffix;
    }

    /**
     * Returns the builder's full contents after appending the decimal value and the suffix.
     */
    public static String appendIntAndBuild(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendLongAndBuild(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendTwoAndBuild(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendToString(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static String appendToString(StringBuilder builder, String first, String second, String third,
            String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder.toString();
    }

    /**
     * Three-term rotate-and-add: 1 + 2 + 3 = 6, rotated left by 2 gives 24, plus 10 gives 34. All
     * sums wrap on int overflow.
     */
    public static int applySumPlus(int first, int second, int third, RIPEMD160Digest target, int argument, int addend) {
        return Integer.rotateLeft(first + second + third, argument) + addend;
    }

    /**
     * The list is appended through its own toString, then the suffix.
     */
    public static String appendListAndBuild(StringBuilder builder, List list, String suffix) {
        builder.append(list);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * The boolean is appended as "true" or "false".
     */
    public static String appendBooleanAndBuild(StringBuilder builder, boolean value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Appends the sequence's element count in decimal and returns the whole builder text.
     */
    public static String appendSize(ASN1Sequence sequence, StringBuilder builder) {
        builder.append(sequence.size());
        return builder.toString();
    }

    /**
     * Appends the fully qualified runtime class name, so a nested class shows as Outer$Inner; a
     * null value throws NullPointerException.
     */
    public static String appendClassName(CipherParameters value, StringBuilder builder) {
        builder.append(value.getClass().getName());
        return builder.toString();
    }

    /**
     * Appends the parser's own description of its current position, then the suffix.
     */
    public static String appendPositionDescription(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * capacity only sizes the initial buffer; the builder still grows past it, and a negative
     * capacity throws NegativeArraySizeException.
     */
    public static StringBuilder newBuilder(int capacity, String first, String second, String third, String fourth) {
        return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth);
    }

    /**
     * Moves value relative to origin, scales, then shifts: value 5, origin 2, scale 3, offset 1
     * gives (5 - 2) * 3 + 1 = 10.
     */
    public static float scaledDifferencePlus(float value, float origin, float scale, float offset) {
        return (value - origin) * scale + offset;
    }

    public static StringBuilder newBuilderFrom(String first) {
        return new StringBuilder().append(first);
    }

    /**
     * The sum wraps silently on int overflow.
     */
    public static int sum(int first, int second, int third, int fourth) {
        return first + second + third + fourth;
    }

    public static StringBuilder newBuilder(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    /**
     * BigInteger.mod always yields a result from 0 to modulus - 1, so -7 mod 3 gives 2, not -1; a
     * modulus of zero or less throws ArithmeticException. intValue keeps only the low 32 bits if
     * the result exceeds int range.
     */
    public static int modToInt(long modulus, BigInteger value) {
        return value.mod(BigInteger.valueOf(modulus)).intValue();
    }

    public static StringBuilder newBuilder(String prefix, int first, String middle, int second, String suffix) {
        return new StringBuilder().append(prefix).append(first).append(middle).append(second).append(suffix);
    }

    /**
     * String.valueOf turns a null text into "null", so null counts as length 4 rather than
     * throwing: ("abc", 2) gives 5, (null, 2) gives 6.
     */
    public static int lengthPlus(String text, int addend) {
        return String.valueOf(text).length() + addend;
    }

    public static StringBuilder newBuilder(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    /**
     * Uses String.hashCode with int wraparound. Example: "a" hashes to 97, so (97 + 1) * 31 gives
     * 3038.
     */
    public static int hashPlusTimes(String text, int addend, int factor) {
        return (text.hashCode() + addend) * factor;
    }

    public static int applySumPlus(int first, int second, int third, RIPEMD256Digest target, int argument, int addend) {
        return Integer.rotateLeft(first + second + third, argument) + addend;
    }

    /**
     * Multiplies first, then adds both terms; all steps wrap on long overflow.
     */
    public static long multiplyAdd(long value, long factor, long first, long second) {
        return value * factor + first + second;
    }

    public static StringBuilder newBuilder(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    /**
     * Both parameters go into the builder's bundle in order, so if the two keys are equal the
     * second value replaces the first.
     */
    public static Bundle putParams(ParametersBuilder builder, String firstKey, String firstValue, String secondKey,
            String secondValue) {
        builder.param(firstKey, firstValue);
        builder.param(secondKey, secondValue);
        return builder.getBundle();
    }

    /**
     * Registers the builder's full contents as the value, then returns a new empty builder; the
     * passed builder keeps its text and should not be reused for the next value.
     */
    public static StringBuilder addAlgorithmWithBuiltValueAndRenew(StringBuilder builder, String first,
            String second, ConfigurableProvider provider, String key) {
        builder.append(first);
        builder.append(second);
        provider.addAlgorithm(key, builder.toString());
        return new StringBuilder();
    }

    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /**
     * The key is the builder's contents plus keySuffix; the returned builder already holds
     * nextPrefix, ready to build the following key.
     */
    public static StringBuilder addAlgorithmWithBuiltKeyAndRenew(StringBuilder builder, String keySuffix,
            ConfigurableProvider provider, String value, String nextPrefix) {
        builder.append(keySuffix);
        provider.addAlgorithm(builder.toString(), value);
        return new StringBuilder().append(nextPrefix);
    }

    /**
     * The inflater comes from the parent's context, while the view is inflated against root, which
     * may differ from parent. When attachToRoot is true, LayoutInflater returns root rather than
     * the new view.
     */
    public static View inflate(ViewGroup parent, String parentName, int layoutId, ViewGroup root,
            boolean attachToRoot) {
        Intrinsics.checkNotNullParameter(parent, parentName);
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    public static StringBuilder addAlgorithmWithBuiltKeyAndRenew(StringBuilder builder, ASN1ObjectIdentifier oid,
            ConfigurableProvider provider, String value) {
        builder.append(oid);
        provider.addAlgorithm(builder.toString(), value);
        return new StringBuilder();
    }

    /**
     * The binder must be read before recycle, since a recycled parcel may be reused; callers must
     * not touch the parcel after this returns.
     */
    public static IObjectWrapper readObjectWrapperAndRecycle(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    public static StringBuilder addAlgorithmWithBuiltKeyAndRenew(StringBuilder builder, ASN1ObjectIdentifier oid,
            ConfigurableProvider provider, String value, String nextPrefix) {
        builder.append(oid);
        provider.addAlgorithm(builder.toString(), value);
        return new StringBuilder().append(nextPrefix);
    }

    /**
     * The key and value become default parameters applied by analytics to later events. The
     * returned ParametersBuilder is empty and does not carry that default.
     */
    public static ParametersBuilder setDefaultParameterAndCreateBuilder(FirebaseAnalytics analytics,
            String analyticsName, String key, String value) {
        Intrinsics.checkNotNullExpressionValue(analytics, analyticsName);
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        analytics.setDefaultEventParameters(bundle);
        return new ParametersBuilder();
    }

    public static StringBuilder addAlgorithmAndRenew(ConfigurableProvider provider, String key, String value) {
        provider.addAlgorithm(key, value);
        return new StringBuilder();
    }

    /**
     * The null check covers json under jsonName, while parsing reads jsonText with a fresh Gson
     * through GsonInstrumentation. If parsing yields null, the result check fails with resultName.
     */
    public static Object fromJsonChecked(String json, String jsonName, String jsonText, Class type,
            String resultName) {
        Intrinsics.checkNotNullParameter(json, jsonName);
        Object result = GsonInstrumentation.fromJson(new Gson(), jsonText, type);
        Intrinsics.checkNotNullExpressionValue(result, resultName);
        return result;
    }

    public static StringBuilder addAlgorithmAndRenew(ConfigurableProvider provider, String key, String value,
            String nextPrefix) {
        provider.addAlgorithm(key, value);
        return new StringBuilder().append(nextPrefix);
    }

    /**
     * Int version of multiplyAdd: 3 * 4 + 1 + 2 gives 15; wraps on overflow.
     */
    public static int multiplyAdd(int value, int factor, int first, int second) {
        return value * factor + first + second;
    }

    /**
     * Registers the two entries in the given order before returning a new empty builder.
     */
    public static StringBuilder addAlgorithmsAndRenew(ConfigurableProvider provider, String firstKey,
            String firstValue, String secondKey, String secondValue) {
        provider.addAlgorithm(firstKey, firstValue);
        provider.addAlgorithm(secondKey, secondValue);
        return new StringBuilder();
    }

    /**
     * An offset of 1 gives the last element: size 5 and offset 2 read index 3. An offset of 0 or
     * above the size is out of range and throws IndexOutOfBoundsException.
     */
    public static Object getFromEnd(List list, int offsetFromEnd) {
        return list.get(list.size() - offsetFromEnd);
    }

    /**
     * Uses the provider's three-argument form, which ties the class name to both the type and the
     * object identifier.
     */
    public static StringBuilder addAlgorithmAndRenew(ConfigurableProvider provider, String type, ASN1ObjectIdentifier oid,
            String className) {
        provider.addAlgorithm(type, oid, className);
        return new StringBuilder();
    }

    public static String buildString(int capacity, String prefix, int value) {
        return new StringBuilder(capacity).append(prefix).append(value).toString();
    }

    /**
     * HashMap.put replaces any column already stored under the same name. The returned set is new
     * and empty; a negative capacity throws IllegalArgumentException.
     */
    public static HashSet putColumnAndCreateSet(HashMap map, String name, TableInfo.Column column, int setCapacity) {
        map.put(name, column);
        return new HashSet<>(setCapacity);
    }

    public static String buildString(int capacity, String prefix, int first, String middle, int second) {
        return new StringBuilder(capacity).append(prefix).append(first).append(middle).append(second).toString();
    }

    public static int applySumPlus(int first, int second, int third, RIPEMD320Digest target, int argument, int addend) {
        return Integer.rotateLeft(first + second + third, argument) + addend;
    }

    public static String buildString(int capacity, String first, String second, String third) {
        return new StringBuilder(capacity).append(first).append(second).append(third).toString();
    }

    /**
     * Passes the reference through Reflection.property1 but returns the constructed reference
     * itself, not that call's result.
     */
    public static PropertyReference1Impl createPropertyReference(Class owner, String name, String signature, int flags) {
        PropertyReference1Impl reference = new PropertyReference1Impl(owner, name, signature, flags);
        Reflection.property1(reference);
        return reference;
    }

    public static String buildString(int capacity, String first, String second, String third, String fourth) {
        return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth).toString();
    }

    /**
     * intern returns a shared canonical instance, so equal identifier strings give the same
     * object.
     */
    public static ASN1ObjectIdentifier internedOid(String identifier) {
        return new ASN1ObjectIdentifier(identifier).intern();
    }

    /**
     * getText returns the editable buffer; toString takes a snapshot of its current text.
     */
    public static String getText(EditText editText, String editTextName) {
        Intrinsics.checkNotNullExpressionValue(editText, editTextName);
        return editText.getText().toString();
    }

    /**
     * Computes base squared plus first plus second, all in the elements' field.
     */
    public static ECFieldElement combine(ECFieldElement base, ECFieldElement first, ECFieldElement second) {
        return base.square().add(first).add(second);
    }

    /**
     * Each part goes through its own string form, with null shown as "null"; the leading space
     * separates it from any text already in the builder.
     */
    public static String appendExceptionLabel(RecyclerView view, StringBuilder builder) {
        builder.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager() + ", context:" + view.getContext());
        return builder.toString();
    }

    /**
     * Builds "prefix" followed by the decimal value and logs it as a warning through the ExoPlayer
     * Log wrapper under tag.
     */
    public static void logWarning(int capacity, String prefix, int value, String tag) {
        com.google.android.exoplayer2.util.Log.w(tag, new StringBuilder(capacity).append(prefix).append(value).toString());
    }

    /**
     * A null message is appended as "null".
     */
    public static String appendMessage(IOException exception, StringBuilder builder) {
        builder.append(exception.getMessage());
        return builder.toString();
    }

    /**
     * A new object is built by reflection on every call and replaces any entry already under key;
     * a reflection failure surfaces as IllegalStateException.
     */
    public static void putEntry(int value, String text, HashMap map, String key) {
        map.put(key, newXmssMtOid(value, text));
    }

    /**
     * The library's DefaultXMSSMTOid(int, String) constructor is private, so it is reached by
     * reflection.
     */
    private static DefaultXMSSMTOid newXmssMtOid(int oid, String name) {
        try {
            java.lang.reflect.Constructor<DefaultXMSSMTOid> constructor =
                    DefaultXMSSMTOid.class.getDeclaredConstructor(int.class, String.class);
            // Without this, newInstance on a non-public constructor throws IllegalAccessException.
            constructor.setAccessible(true);
            return constructor.newInstance(oid, name);
        } catch (ReflectiveOperationException e) {
            // Also catches InvocationTargetException, so an exception thrown by the constructor
            // itself arrives wrapped here as an unchecked exception.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Writes the simple name twice around middle: String with " vs " and "" gives "String vs
     * String". Anonymous classes have an empty simple name.
     */
    public static String appendSimpleNames(Class type, StringBuilder builder, String middle, String suffix) {
        builder.append(type.getSimpleName());
        builder.append(middle);
        builder.append(type.getSimpleName());
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * second is unboxed when written; if it is null, the first int is already in the parcel before
     * the NullPointerException.
     */
    public static void writeInts(Parcel parcel, int first, Integer second) {
        parcel.writeInt(first);
        parcel.writeInt(second);
    }

    public static String appendMessage(Exception exception, StringBuilder builder) {
        builder.append(exception.getMessage());
        return builder.toString();
    }

    /**
     * Context.getDir creates the directory when it is missing; the absolute path and the suffix
     * are appended with no separator between them.
     */
    public static void appendDirPath(BaseActivity activity, String dirName, int mode, String dirLabel,
            StringBuilder builder, String suffix) {
        File dir = activity.getDir(dirName, mode);
        Intrinsics.checkNotNullExpressionValue(dir, dirLabel);
        builder.append(dir.getAbsolutePath());
        builder.append(suffix);
    }

    /**
     * Multiplies before dividing, and integer division truncates toward zero: 7 * 3 / 2 + 1 gives
     * 21 / 2 = 10, plus 1 = 11. The product can overflow before the division.
     */
    public static int scaleAdd(int value, int numerator, int denominator, int addend) {
        return value * numerator / denominator + addend;
    }

    /**
     * This helper and the two below differ only in the middle call of the chain: zzd here, zzk and
     * zzj below.
     */
    public static void logMessage(zzgd service, String message) {
        service.zzaA().zzd().zza(message);
    }

    /**
     * Appends the exception's toString, which includes its class name, unlike appendMessage.
     */
    public static String appendExceptionString(Exception exception, StringBuilder builder) {
        builder.append(exception.toString());
        return builder.toString();
    }

    public static void logSecondaryMessage(zzgd service, String message) {
        service.zzaA().zzk().zza(message);
    }

    public static String appendClassName(Object value, StringBuilder builder) {
        builder.append(value.getClass().getName());
        return builder.toString();
    }

    public static void logTertiaryMessage(zzgd service, String message) {
        service.zzaA().zzj().zza(message);
    }

    // area pay: helpers the help screens call

    /** The text of [editText] (checked non-null under [name]), as typed. */
    public static String readEditTextValue(android.widget.EditText editText, String name) {
        // String.valueOf turns a null text into "null", where getText above would throw on
        // toString.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editText, name);
        return String.valueOf(editText.getText());
    }

    /**
     * Makes [key]=[value] a default parameter of every later event of [analytics] (checked non-null
     * under [name]) and returns a new builder for the event's own parameters.
     */
    public static com.google.firebase.analytics.ktx.ParametersBuilder setDefaultAnalyticsParam(
            com.google.firebase.analytics.FirebaseAnalytics analytics, String name, String key, String value) {
        // A fresh bundle is built on each call, holding only this key and value.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(analytics, name);
        android.os.Bundle defaults = new android.os.Bundle();
        defaults.putString(key, value);
        analytics.setDefaultEventParameters(defaults);
        return new com.google.firebase.analytics.ktx.ParametersBuilder();
    }

    /** Adds the two parameters to [builder] and returns its bundle. */
    public static android.os.Bundle buildAnalyticsBundle(com.google.firebase.analytics.ktx.ParametersBuilder builder,
            String key1, String value1, String key2, String value2) {
        // Parameters are added in order; an equal second key replaces the first value in the
        // bundle.
        builder.param(key1, value1);
        builder.param(key2, value2);
        return builder.getBundle();
    }

    // area integrate: helpers the program sync (app/sync) calls

    /**
     * Appends the app's private directory [name] (opened with [mode]; checked non-null under
     * [description]) as an absolute path, then [suffix], to [builder].
     */
    public static void appendAppDir(android.content.Context context, String name, int mode, String description,
            StringBuilder builder, String suffix) {
        // Same steps as appendDirPath, but any Context is accepted; getDir creates the directory
        // when it is missing.
        File dir = context.getDir(name, mode);
        Intrinsics.checkNotNullExpressionValue(dir, description);
        builder.append(dir.getAbsolutePath());
        builder.append(suffix);
    }
}
