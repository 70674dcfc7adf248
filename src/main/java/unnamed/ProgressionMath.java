package unnamed;

// ============================================================
// 程式作用：
//   提供進行 Progression 計算的工具方法
//   主要功能：計算最後一個有效元素（考慮步長限制）
// ============================================================

public abstract class ProgressionMath {

    /**
     * 計算起始值與結束值之間，最後一個有效元素的值
     * 考慮步長 (step) 的限制，找出最後一個「完美對齐」的值
     *
     * 例如：
     *   start=0, end=10, step=3  → 返回 9  （因為 0,3,6,9 是有效值）
     *   start=10, end=1, step=-2 → 返回 2  （因為 10,8,6,4,2 是有效值）
     *
     * @param start 起始值 (Int)
     * @param end 結束值 (Int)
     * @param step 步長 (Int)，正數向上，負數向下
     * @return 最後一個有效的值
     */
    public static final int lastInProgression(int start, int end, int step) {
        // 【1】根據步長的正負分支處理
        // 【2】若步長為正數 (向上遞增)
        if (step > 0) {
            // 【3】若起始值 < 結束值，需要計算最後一個值
            if (start < end) {
                // 【4】計算 end 被 step 除得的餘數
                int rem = end % step;

                // 【5】調整餘數（確保為正）
                if (rem < 0) rem += step;

                // 【6】計算 start 被 step 除得的餘數
                int rem2 = start % step;

                // 【7】調整餘數（確保為正）
                if (rem2 < 0) rem2 += step;

                // 【8】計算差異的餘數
                int rem3 = rem - rem2;

                // 【9】調整差異餘數（確保為正）
                if (rem3 < 0) rem3 += step;

                // 【10】最後一個有效值 = end - 差異餘數
                // 【11】這確保結果與 start 相差 step 的整數倍（對齐步長）
                return end - rem3;
            }
        }
        // 【12】若步長為負數 (向下遞減)
        else {
            // 【13】若步長為 0，拋出異常
            if (step >= 0) throw new IllegalArgumentException("Step is zero.");

            // 【14】若起始值 > 結束值，需要計算最後一個值
            if (start > end) {
                // 【15】取絕對值
                int positiveStep = -step;

                // 【16】計算 start 被 step 除得的餘數
                int rem = start % positiveStep;

                // 【17】調整餘數（確保為正）
                if (rem < 0) rem += positiveStep;

                // 【18】計算 end 被 step 除得的餘數
                int rem2 = end % positiveStep;

                // 【19】調整餘數（確保為正）
                if (rem2 < 0) rem2 += positiveStep;

                // 【20】計算差異的餘數
                int rem3 = rem - rem2;

                // 【21】調整差異餘數（確保為正）
                if (rem3 < 0) rem3 += positiveStep;

                // 【22】最後一個有效值 = end + 差異餘數
                return end + rem3;
            }
        }

        // 【23】其他情況（無法進行 progression）
        // 【24】直接返回 end 值
        return end;
    }
}
