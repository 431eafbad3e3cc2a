/*
 * Orders ProvinceResponse items by their code in ascending natural order, for sorting province
 * lists.
 */
package app.account.viewmodel

import tech.velvivan.jalrivia.user.data.models.ProvinceResponse

internal class ProvinceCodeComparator: Comparator<ProvinceResponse> {
    override fun compare(o1: ProvinceResponse, o2: ProvinceResponse): Int {
        return compareValues(o1.code, o2.code)
    }
}
