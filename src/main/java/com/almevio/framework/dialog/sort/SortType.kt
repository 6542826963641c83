package com.almevio.framework.dialog.sort

/**
 * Constant names stand as they are; each pair runs ascending then descending on the same key.
 */
enum class SortType {
    //A_Z（From A to Z）、Z_A（From Z to A）、Time1_Time2（From oldest to newest）、T2_T1（From newest to oldest）、Size1_Size_2（Size from smallest to largest） 、S2_S1（Size from largest to smallest）
     A_Z, Z_A, Time1_Time2, T2_T1, Size1_Size_2, S2_S1,
}
