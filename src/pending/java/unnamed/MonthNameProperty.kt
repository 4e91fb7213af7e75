/*
 * Month-name field descriptor whose equality and hash depend only on the month's name list.
 */
package unnamed

class MonthNameProperty(val month: MonthInfo)
    : FieldDescriptor(DateFieldAccessors.month, month.names, "monthName") {

    override fun equals(other: Any?): Boolean = other is MonthNameProperty && month.names == other.month.names

    override fun hashCode(): Int {
        return month.names.hashCode()
    }
}
