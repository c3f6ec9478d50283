/*
 * Open subclass of HRManagersChatsViewHolder with no members, which only subclasses can construct.
 */
package util.sort

open class OrderBase protected constructor() : HRManagersChatsViewHolder()
