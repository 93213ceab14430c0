package app.data;

import com.google.common.reflect.TypeToken;

import app.course.model.Packages;

import java.util.List;

/**
 * Captures List<Packages> for the associatedPackages JSON column.
 */
public final class PackageListTypeToken extends TypeToken<List<Packages>> {}
