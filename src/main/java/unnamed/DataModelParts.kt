package unnamed

/*
 * The data area's own types that DataSource2 and DataSourceHolder name and no file defines. Neither
 * file has a caller or implementer, and no file calls a member of these types, so they carry none:
 * DataSource2 hands out a Schema and a Metadata, DataSourceHolder is a BaseModel that is a SizedModel.
 */

/** The schema a DataSource2 describes its rows with. */
interface Schema

/** The metadata a DataSource2 hands out beside its loader and count. */
interface Metadata

/** Base of the models that DataSourceHolder stands for. */
abstract class BaseModel

/** A model with a size (named `Sized` in DataSourceHolder; `Sized` is ValueFactory's class). */
interface SizedModel
